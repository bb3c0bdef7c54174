package com.sylavel.pdl.model;

/**
 * Empty holder class with no members.
 */
public class Constants {
}
