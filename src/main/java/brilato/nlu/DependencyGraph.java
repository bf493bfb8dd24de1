/*
 * Works out, for one language, which entity types must be interpreted and in what order. Adding an
 * entity asks its interpreter for the entity classes it needs, instantiates each class not yet
 * seen and recurses into it. It then extends every dependency list with indirect dependencies,
 * rejecting cycles, and orders the classes so that dependencies are placed before the classes that
 * need them. The maps and the list of instances already handed out persist across calls, so each
 * call returns only instances that were not returned before.
 */
package brilato.nlu;

import brilato.util.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class keeps track of entity dependencies and orders them recursively.
 */
public class DependencyGraph {

    /**
     * Per entity class, the classes it needs; after addEntity these lists also hold indirect
     * dependencies, e.g. A needing B and B needing C gives A the list [B, C].
     */
    private Map<Class<? extends Entity>, List<Class<? extends Entity>>> dependencies = new HashMap<>();

    /**
     * One instance per entity class; a class first reached as a dependency keeps that instance, so
     * a later addEntity with an instance of the same class returns an empty list.
     */
    private Map<Class<? extends Entity>, Entity> instances = new HashMap<>();

    /**
     * Instances already handed to callers, so each one is returned at most once over the lifetime
     * of the graph.
     */
    private List<Entity> oldEntities = new ArrayList<>();

    private Language lang;

    public DependencyGraph(Language lang) {
        this.lang = lang;
    }

    public List<Entity> addEntity(Entity entity) throws InterpreterException {
        List<Entity> newEntities = new ArrayList<>();
        if (!instances.containsKey(entity.getClass())) {
            instances.put(entity.getClass(), entity);
            addDependencies(entity, lang);

            for (Class<? extends Entity> ec : dependencies.keySet()) {
                // The list is copied because addDeepDep appends to the lists while this loop walks
                // them.
                for (Class<? extends Entity> ec2 : new ArrayList<>(dependencies.get(ec))) {
                    addDeepDep(ec, ec2);
                }
            }

            List<Class<? extends Entity>> classes = new ArrayList<>();
            for (Class<? extends Entity> ec : dependencies.keySet()) {
                // Insert the class just before the first placed class that depends on it, else
                // append: with A needing B, placing A and then B gives [B, A].
                int p = -1;
                for (int pos = 0; pos < classes.size(); pos++) {
                    Class<? extends Entity> ec2 = classes.get(pos);
                    if (dependent(ec2, ec)) {
                        p = pos;
                        break;
                    }
                }
                if (p != -1) {
                    classes.add(p, ec);
                }
                else {
                    classes.add(ec);
                }
            }

            for (Class<? extends Entity> ec : classes) {
                Entity instance = instances.get(ec);
                if (!oldEntities.contains(instance)) {
                    newEntities.add(instance);
                    oldEntities.add(instance);
                }
            }
        }
        return newEntities;
    }

    private void addDeepDep(Class<? extends Entity> ec, Class<? extends Entity> ec2) throws InterpreterException {
        // Walks ec2's dependencies, adding each missing one to ec's list and recursing into it;
        // meeting ec itself means ec indirectly needs itself, which is reported as a cycle.
        for (Class<? extends Entity> ec3 : new ArrayList<>(dependencies.get(ec2))) {
            if (ec == ec3) {
                throw new InterpreterException("Cyclic dependency detected: " + ec.getSimpleName());
            }
            if (!dependencies.get(ec).contains(ec3)) {
                dependencies.get(ec).add(ec3);
                addDeepDep(ec, ec3);
            }
        }
    }

    private boolean dependent(Class<? extends Entity> ec2, Class<? extends Entity> ec1) {
        return dependencies.get(ec2).contains(ec1);
    }

    private void addDependencies(Class<? extends Entity> ec, Language lang) throws InterpreterException {
        // Only classes not yet seen are instantiated, which also ends the recursion on shared
        // dependencies.
        if (!instances.containsKey(ec)) {
            try {
                Entity e = ec.newInstance();
                instances.put(ec, e);
                addDependencies(e, lang);
            }
            catch (InstantiationException | IllegalAccessException e) {
                throw new InterpreterException("Could not instantiate: "+ec.getName());
            }
        }
    }

    private void addDependencies(Entity entity, Language lang) throws InterpreterException {
        EntityInterpreter interpreter = entity.getInterpreter(lang);
        List<Class<? extends Entity>> deps = interpreter.getEntityDependencies();
        if (!dependencies.containsKey(entity.getClass())) {
            dependencies.put(entity.getClass(), new ArrayList<>());
        }
        if (deps != null) {
            for (Class<? extends Entity> ec : deps) {
                // Skips repeats and a class naming itself, so a direct self-dependency is ignored
                // rather than later reported as a cycle.
                if (!dependencies.get(entity.getClass()).contains(ec) && entity.getClass() != ec) {
                    dependencies.get(entity.getClass()).add(ec);
                    addDependencies(ec, lang);
                }
            }
        }
    }
}
