/*
 * Empty marker interface; it declares no methods.
 */
package com.quadara.android.old.iface;

public interface PrepareMatchDetailView {
}
