/*
 * Declares a repository type with no methods, usable only as a type.
 */
package com.quadara.android.myplayers.domain;

public interface MyPlayersMatchesRepository {
}
