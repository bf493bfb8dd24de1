/*
 * State shared with Kotlin tag functions: out holds the latest tag result and ref maps handle
 * names to values.
 */
package brilato.nlu.grammar;

import brilato.nlu.Entity;
import brilato.records.Record;

import java.util.HashMap;

public class KotlinBinding {
    public Object out = null;
    public HashMap<String, Object> ref = new HashMap<>();

    public KotlinBinding clone(){
        KotlinBinding bind = new KotlinBinding();
        bind.ref.putAll(ref);
        bind.out = out;
        return bind;
    }

    /**
     * Uses the no-arg constructor, copies out's fields when it is a Record, and returns null if
     * creation fails.
     */
    public Entity createEntity(Class<? extends Entity> clazz){
        try {
            Entity entity = clazz.newInstance();
            if (out != null && (out instanceof Record)) {
                entity.putAll((Record) out);
            }
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
