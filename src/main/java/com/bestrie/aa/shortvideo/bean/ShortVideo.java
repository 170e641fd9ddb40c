/*
 * Declares an empty public class with no fields or methods, only the implicit default constructor.
 */
package com.bestrie.aa.shortvideo.bean;

public class ShortVideo {
}
