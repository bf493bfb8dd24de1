/*
 * Tag holding a Kotlin function that KotlinTagEvaluator.eval invokes with the binding and last
 * value.
 */
package brilato.nlu.grammar;

import kotlin.jvm.functions.Function2;

public class KotlinTag extends Tag {
    public final Function2<? super KotlinBinding,Object,Object> fun;

    public KotlinTag(Function2<? super KotlinBinding,Object,Object> fun) {
        this.fun = fun;
    }
}
