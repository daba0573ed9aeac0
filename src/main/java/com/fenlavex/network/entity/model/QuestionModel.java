/*
 * One question with its name, answer and weight; isExtend is a mutable flag that starts false.
 */
package com.fenlavex.network.entity.model;

public class QuestionModel {

    public boolean isExtend;

    public String questionId;

    public String questionAnswer;

    public String questionName;

    public String questionWeight;
}
