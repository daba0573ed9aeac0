/*
 * Serializable pair of an address and its detail line, with a toString that prints both values in
 * quotes for logging.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

public class AddrInfo implements Serializable {
    public String addr;
    public String addrDetail;

    public AddrInfo(String addr, String addrDetail) {
        this.addr = addr;
        this.addrDetail = addrDetail;
    }

    @Override
    public String toString() {
        return "AddrInfo{" +
                "addr='" + addr + '\'' +
                ", addrDetail='" + addrDetail + '\'' +
                '}';
    }
}
