/*
 * Holds two DictModel entries, mtc and store, each with an enable flag, an icon and a url; both
 * toString methods print every field.
 */
package com.fenlavex.network.entity.model;

public class DictMtcVo extends GsonConvert {
    @Override
    public String toString() {
        return "DictMtcVo{" +
                "mtc=" + mtc +
                ", store=" + store +
                '}';
    }

    public DictModel mtc;
    public DictModel store;

    /**
     * A non-static inner class, so creating one with new needs an enclosing DictMtcVo.
     */
    public class DictModel{
        @Override
        public String toString() {
            return "DictModel{" +
                    "enable=" + enable +
                    ", icon='" + icon + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public boolean enable;
        public String icon;
        public String url;
    }
}
