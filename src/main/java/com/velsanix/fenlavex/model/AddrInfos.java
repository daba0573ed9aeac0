/*
 * Wrapper holding a list of AddrInfo entries under data.
 */
package com.velsanix.fenlavex.model;

import java.util.List;

public class AddrInfos {
    public List<AddrInfo> data;
}
