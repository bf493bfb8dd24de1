/*
 * Specializes AmbigEntity for City by passing City's Java class to its constructor.
 */
package brilato.nlu.wikidata

import brilato.nlu.AmbigEntity

class AmbigCity : AmbigEntity<City>(City::class.java) {

}
