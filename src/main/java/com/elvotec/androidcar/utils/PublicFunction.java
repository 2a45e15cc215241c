/*
 * Declares an empty class with no members or behaviour.
 */
package com.elvotec.androidcar.utils;

public class PublicFunction {
}
