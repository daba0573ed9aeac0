/*
 * Title plus a list of string maps; both fields are private and have no accessors.
 */
package com.velsanix.fenlavex.model;

import java.util.List;
import java.util.Map;

public class ChildModel {
    private String cTitle;
    private List<Map<String,String>> maps ;
}
