/*
 * Declares an interface with no methods, which MenuItemsProviderImpl implements.
 */
package com.quadara.android.shared.presentation.base.activity.menu;

public interface MenuItemsProvider {
}
