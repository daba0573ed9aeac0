package com.velsanix.fenlavex.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of matching a spoken demand: the text, its message category ids and attribute values.
 */
public class VoidResultBean implements Serializable {
    public String voiceContent;
    public List<String> categorys;
    public List<String> attrValues;
}
