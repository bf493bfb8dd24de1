/*
 * Runs KotlinTag functions against one KotlinBinding, tracking the most recent value for the next
 * tag call.
 */
package brilato.nlu.grammar;

public class KotlinTagEvaluator implements TagEvaluator {

    private KotlinBinding binding = new KotlinBinding();
    private Object last = new Object();

    /**
     * Copies the binding but not last, which starts fresh in the copy.
     */
    @Override
    public TagEvaluator clone() {
        KotlinTagEvaluator eval = new KotlinTagEvaluator();
        eval.binding = binding.clone();
        return eval;
    }

    @Override
    public TagEvaluator create() {
        return new KotlinTagEvaluator();
    }

    @Override
    public void setHandle(String handle, Object obj) {
        binding.ref.put(handle, obj);
        last = obj;
    }

    @Override
    public void setLast(Object obj) {
        last = obj;
    }

    /**
     * The result is also stored in binding.out; an IllegalStateException, as Kotlin's check()
     * throws, becomes a ScriptException.
     */
    @Override
    public Object eval(Tag tag) throws ScriptException {
        try {
            binding.out = ((KotlinTag) tag).fun.invoke(binding, last);
        } catch (IllegalStateException e) {
            throw new ScriptException("Check failed");
        }
        return binding.out;
    }

    @Override
    public Object getLast() {
        return last;
    }
}
