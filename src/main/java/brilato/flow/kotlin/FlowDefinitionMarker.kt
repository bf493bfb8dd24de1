/*
 * Annotation used to mark the flow-definition DSL scope.
 */
package brilato.flow.kotlin

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@DslMarker
annotation class FlowDefinitionMarker
