/*
 * Declares MoiveItem as a type with no fields or methods.
 */
package com.bestrie.aa.entity;

public class MoiveItem {
}
