/*
 * Empty base type that HeadToHead extends and Head2HeadData lists.
 */
package com.quadara.android.old.model;

public class BaseHeadToHead {
}
