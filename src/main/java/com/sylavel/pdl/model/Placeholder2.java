package com.sylavel.pdl.model;

/**
 * Empty class with no members.
 */
public class Placeholder2 {
}
