/*
 * Title, image id and child models; all fields are private with no accessors.
 */
package com.velsanix.fenlavex.model;

import java.util.List;

public class MyModel {
    private String title;
    private int imgId;
    private List<ChildModel> childModels;
}
