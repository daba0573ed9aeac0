// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu Map SDK): a camera move, which the
// stand-in map does not draw.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
