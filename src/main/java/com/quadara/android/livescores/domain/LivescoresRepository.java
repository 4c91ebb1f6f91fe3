/*
 * Interface with no declared members; the use-case factory injects it through a wildcard provider.
 */
package com.quadara.android.livescores.domain;

public interface LivescoresRepository {
}
