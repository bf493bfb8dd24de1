/*
 * Defines an entity whose value is a list of entities of its type argument T. Its interpreter asks
 * the chart for a path of T edges and adds one edge that spans them all and holds their entities
 * in order. The class of T is read in init from the direct generic superclass.
 */
package brilato.nlu

import brilato.locale.Locale
import brilato.nlu.grammar.Edge
import brilato.util.Language
import java.lang.reflect.ParameterizedType

abstract class ListEntity<T : Entity> : Entity() {

    var list : MutableList<T> = arrayListOf()

    @Throws(InterpreterException::class)
    override fun getInterpreterImpl(lang: Language): EntityInterpreter {
        return object : EntityInterpreter {
            @Throws(InterpreterException::class)
            override fun interpret(chart: EntityChart) {

                try {
                    // entityClasses holds only the class of T, set in init.
                    val path = chart.getPath(entityClasses)
                    if (path.size > 0) {
                        // A fresh instance of the runtime subclass is filled so the new edge
                        // carries the concrete list type. It needs a no-arg constructor.
                        val listEntity = this@ListEntity.javaClass.newInstance()
                        // min and max track the span from the earliest begin to the latest end, so
                        // edges 2..3 and 3..5 give one edge 2..5.
                        var min = Integer.MAX_VALUE
                        var max = Integer.MIN_VALUE
                        var dependsOn = arrayListOf<EntityEdge>()
                        for (edge in path) {
                            val ent = (edge as EntityEdge).entity
                            min = Math.min(min, edge.begin!!)
                            max = Math.max(max, edge.end!!)
                            listEntity.list.add(ent as T)
                            dependsOn.add(edge)
                        }
                        listEntity.text = chart.getWordsAsString(min, max)
                        // The combined edge lists the path edges as its dependencies and is added
                        // at its begin position.
                        chart.put(min, EntityEdge(listEntity, min, max, dependsOn))
                    }
                }
                catch (e : InstantiationException) {
                    e.printStackTrace()
                }
                catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }

            override fun getEntityDependencies(): List<Class<out Entity>> {
                return entityClasses
            }
        }

    }

    override fun toText(lang: Language): String? {
        // An empty list gives null rather than empty text.
        if (list != null && !list.isEmpty()) {
            val text = TextBuilder()
            text.appendList(list, Locale.output.AND)
            return text.toString()
        }
        return null
    }

    fun removeFromList(toRemove : ListEntity<T>) : Boolean {
        var removed = false
        for (item in toRemove.list) {
            // list.remove is evaluated first so that every item is removed even after removed has
            // become true.
            removed = list.remove(item) || removed
        }
        return removed
    }

    operator fun plusAssign(entity : ListEntity<T>) {
        list.addAll(entity.list)
    }

    operator fun minusAssign(entity : ListEntity<T>) {
        removeFromList(entity)
    }

    private val entityClasses : MutableList<Class<out Entity>> = ArrayList()

    init {
        // This cast needs the direct superclass to be parameterized with a concrete class, such as
        // a class declared as ListEntity<SomeEntity>.
        entityClasses.add(((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>) as Class<out Entity>)
    }

}
