package com.sylavel.pdl.callback;

/**
 * Empty class with no members.
 */
public class Placeholder4 {
}
