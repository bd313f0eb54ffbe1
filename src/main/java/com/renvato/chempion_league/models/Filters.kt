/*
 * Declares an empty type with no fields or behaviour.
 */
package com.renvato.chempion_league.models

class Filters {
}
