/*
 * Declares a final class that implements MenuItemsProvider and adds no members.
 */
package com.quadara.android.shared.presentation.base.activity.menu;

public final class MenuItemsProviderImpl implements MenuItemsProvider {
}
