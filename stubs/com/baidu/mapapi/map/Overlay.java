// Stand-in for com.baidu.mapapi.map.Overlay (Baidu Map SDK): something added to the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
