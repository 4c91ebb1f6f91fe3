/*
 * Marker subclass of BaseTournament with no members of its own; only its type tells it apart from
 * other items.
 */
package com.quadara.android.old.model;

public class NoTournaments extends BaseTournament {
}
