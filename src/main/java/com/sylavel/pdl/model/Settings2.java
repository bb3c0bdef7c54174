package com.sylavel.pdl.model;

/**
 * Plain data holder with one public mutable field.
 */
public class Settings2 {
    public String text;
}
