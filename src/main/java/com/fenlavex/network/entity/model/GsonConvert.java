/*
 * Base class that gives subclasses Gson JSON conversion and Parcelable plumbing. toJson serializes
 * every field of the runtime subclass, and CREATOR supplies the static creator Android requires of
 * a Parcelable.
 */
package com.fenlavex.network.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class GsonConvert implements Parcelable{
    public static final Creator<GsonConvert> CREATOR = new Creator<GsonConvert>() {
        @Override
        public GsonConvert createFromParcel(Parcel in) {
            return new GsonConvert(in);
        }

        @Override
        public GsonConvert[] newArray(int size) {
            return new GsonConvert[size];
        }
    };

    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public Object fromJson(String json){
        Gson gson = new Gson();
        // Parses into a new object of the runtime class, for example a new ClientHeaderBean; this
        // instance is left unchanged and the caller casts the result.
        return gson.fromJson(json,this.getClass());
    }

    public GsonConvert() {
    }

    protected GsonConvert(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
