/*
 * An empty final class with no fields or methods.
 */
package com.torteren.secondmoveliveproject.utils;

public final class Placeholder {
}
