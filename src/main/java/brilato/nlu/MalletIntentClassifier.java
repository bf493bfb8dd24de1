/*
 * Scores free text against a fixed set of intent candidates: a MALLET MaxEnt model gives each
 * intent a probability, and entity and word-overlap checks decide which intents are kept.
 * getClassifier builds or reuses one instance per language and example set through a static
 * HashMap cache. The constructor runs getExamples, which fills intentExampleWords and
 * intentRequiredEntities while producing training instances, then trains the model. classify later
 * reads those two maps and the shared pipe, filters candidates and rescales the survivors' scores
 * to sum to one. getSpeechRecPhrases lazily gathers phrases from each intent and its entity
 * classes.
 */
package brilato.nlu;

import cc.mallet.classify.Classification;
import cc.mallet.classify.Classifier;
import cc.mallet.classify.ClassifierTrainer;
import cc.mallet.classify.MCMaxEntTrainer;
import cc.mallet.pipe.CharSequence2TokenSequence;
import cc.mallet.pipe.FeatureSequence2FeatureVector;
import cc.mallet.pipe.Pipe;
import cc.mallet.pipe.SerialPipes;
import cc.mallet.pipe.Target2Label;
import cc.mallet.pipe.TokenSequence2FeatureSequence;
import cc.mallet.pipe.TokenSequenceLowercase;
import cc.mallet.pipe.TokenSequenceNGrams;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.Labeling;

import brilato.nlu.grammar.WordEdge;
import brilato.util.CommonUtils;
import brilato.util.Language;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Logger;
import org.tartarus.snowball.SnowballStemmer;
import org.tartarus.snowball.Stemmer;
import org.tartarus.snowball.TokenSequenceStemmer;

/**
 * Intent classifier built on a MaxEnt model over stemmed unigram features; trained once per language
 * and set of intents.
 */
public class MalletIntentClassifier implements IntentClassifier {

    private static Logger logger = CommonUtils.getLogger(MalletIntentClassifier.class);

    /**
     * Sorting by name makes the cache key independent of input order, e.g. [B, A] and [A, B] share
     * one classifier.
     */
    public static MalletIntentClassifier getClassifier(Collection<IntentCandidate> intents, Language lang) {
        // Sorting a copy leaves the caller's collection untouched; the classifier itself is still
        // built from the unsorted intents.
        List<IntentCandidate> list = new ArrayList<IntentCandidate>(intents);
        Collections.sort(list, new Comparator<IntentCandidate>() {

            @Override
            public int compare(IntentCandidate o1, IntentCandidate o2) {
                // String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
                return o1.getIntentName().compareTo(o2.getIntentName());
            }
        });

        // The key holds the language and the names and examples, so intent sets with the same names
        // get a classifier of their own when their examples or language differ.
        String key = lang.getMain() + list.stream().map(it -> {
            // getExamples throws IOException, which the lambda cannot throw, so it is rethrown
            // unchecked and getClassifier fails before anything is cached.
            try {
                return it.getIntentName() + it.getExamples(lang);
            } catch (IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }).collect(Collectors.toList());
        // On a hit the trained instance is returned and no training runs.
        if (classifierMap.containsKey(key)) return classifierMap.get(key);
        // On a miss the model is trained within this call before being stored under the key.
        MalletIntentClassifier classifier = new MalletIntentClassifier(intents, lang);
        classifierMap.put(key, classifier);
        return classifier;
    }

    /**
     * Shared by all callers; the shown code only adds entries and never removes them.
     */
    private static Map<String, MalletIntentClassifier> classifierMap = new HashMap<String, MalletIntentClassifier>();

    /**
     * equalWords checks this for null and then compares words case-insensitively without stemming.
     */
    private final Stemmer stemmer;

    /**
     * Order matters: classify indexes foundIntentEntities in step with this list and takes entry
     * 0's name as a placeholder label.
     */
    private List<IntentCandidate> intentCandidates = new ArrayList<IntentCandidate>();
    private Map<IntentCandidate, List<String[]>> intentExampleWords = new HashMap<IntentCandidate, List<String[]>>();
    private Map<IntentCandidate, Collection<String>> intentRequiredEntities = new HashMap<IntentCandidate, Collection<String>>();
    private Classifier classifier;
    private Language lang;
    private Pipe instancePipe;
    private Set<String> speechRecPhraseSet;

    private MalletIntentClassifier(Collection<IntentCandidate> candidates, Language lang) {
        this.lang = lang;
        intentCandidates.addAll(candidates);
        stemmer = SnowballStemmer.getStemmer(lang);

        // The same pipe serves training and classification, so both turn text into features
        // identically: target to label, regex tokens, lowercase, stem, unigrams only, then a
        // feature vector. The regex keeps @START, @END and dotted names such as @a.b.City as
        // single tokens and otherwise takes alphanumeric runs, so "@city" yields just "city" and
        // punctuation is dropped.
        instancePipe = new SerialPipes(new Pipe[]{
                new Target2Label(),
                new CharSequence2TokenSequence(Pattern.compile("(\\@START)|(\\@END)|(\\@[\\p{Alpha}0-9]+(\\.[\\p{Alpha}0-9]+)+)|([\\p{Alpha}0-9]+)", Pattern.UNICODE_CHARACTER_CLASS)),
                new TokenSequenceLowercase(),
                new TokenSequenceStemmer(lang),
                new TokenSequenceNGrams(new int[]{1}),
                new TokenSequence2FeatureSequence(),
                new FeatureSequence2FeatureVector()
        });

        InstanceList training = new InstanceList(instancePipe);
        // getExamples also fills intentExampleWords and intentRequiredEntities, which classify
        // relies on.
        training.addThruPipe(getExamples().iterator());

        ClassifierTrainer trainer = new MCMaxEntTrainer();

        classifier = trainer.train(training);
    }

    private List<Instance> getExamples() {
        List<Instance> instances = new ArrayList<Instance>();

        for (IntentCandidate intent : intentCandidates) {
            try {
                List<String[]> exampleWords = new ArrayList<String[]>();
                // Keys are the entity field names; the map's values are the entity classes.
                Set<String> entities = new HashSet<>(intent.getIntentEntityFields().keySet());
                Set<String> optionalEntities = new HashSet<>();
                for (String example : intent.getExamples(lang)) {
                    EntityChart chart = new EntityChart(lang, example);
                    Map<String, EntityEdge> foundEntities = intent.findEntityEdges(chart);

                    String[] words = getWordsWithReplacedEntities(chart, intent, foundEntities);

                    Set<String> exampleOptionalEntities = new HashSet<String>(entities);
                    // A null map means the finder found nothing, so every field stays optional for
                    // this example.
                    if (foundEntities != null) exampleOptionalEntities.removeAll(foundEntities.keySet());

                    // Splits on single spaces only, so "@city," keeps its comma and does not match
                    // the field city.
                    for (String word : example.split(" ")) {
                        if (word.startsWith("@")) exampleOptionalEntities.remove(word.substring(1));
                    }

                    optionalEntities.addAll(exampleOptionalEntities);
                    exampleWords.add(words);
                    instances.add(new Instance(example, intent.getIntentName(), intent.getIntentName(), example));
                }
                intentExampleWords.put(intent, exampleWords);
                Set<String> requiredEntities = new HashSet<String>(entities);
                requiredEntities.removeAll(optionalEntities);
                intentRequiredEntities.put(intent, requiredEntities);
            } catch (IOException | InterpreterException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }

        return instances;
    }

    /**
     * Builds a text from the chart's words plus the class names of entities found by any intent,
     * scores it with the model, then keeps only intents whose required entities are present and
     * whose words overlap one of their examples by more than half.
     */
    @Override
    public List<IntentHyp> classify(String text) {
        EntityChart chart = new EntityChart(lang, text);

        String intentString = chart.getWordsAsString();

        List<Map<String, EntityEdge>> foundIntentEntities = new ArrayList<Map<String, EntityEdge>>();
        for (IntentCandidate intent : intentCandidates) {
            Map<String, EntityEdge> found;
            try {
                found = intent.findEntityEdges(chart);
            } catch (InterpreterException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            foundIntentEntities.add(found);
            // Each intent appends what it found, so an entity found by two intents is appended
            // twice, e.g. "fly to paris @a.City @a.City".
            if (found != null) intentString = addEntitiesToText(intentString, found.values());
        }

        // Target2Label needs a target, so the first candidate's name, already in the label
        // alphabet, fills that slot; this needs at least one candidate.
        String name = intentCandidates.get(0).getIntentName();
        Instance instance = new Instance(intentString,
                name,
                name,
                intentString);

        InstanceList instanceList = new InstanceList(instancePipe);
        instanceList.addThruPipe(instance);

        // The list holds exactly one instance, so entry 0 is its result.
        Classification clasRes = classifier.classify(instanceList).get(0);

        Labeling labeling = clasRes.getLabeling();


        List<IntentHyp> result = new ArrayList<IntentHyp>();
        double totScore = 0;
        try {
            for (int i = 0; i < intentCandidates.size(); i++) {
                IntentCandidate intent = intentCandidates.get(i);
                // Same index as intentCandidates, since both lists were filled in one pass.
                Map<String, EntityEdge> entities = foundIntentEntities.get(i);
                //Only intents with all required entities should be considered
                Set<String> requiredEntities = new HashSet<String>(intentRequiredEntities.get(intent));
                if (entities != null) requiredEntities.removeAll(entities.keySet());
                if (requiredEntities.size() == 0) {
                    // entities may be null here when the intent has no required entities; the
                    // helper then keeps every word as it is.
                    String[] words = getWordsWithReplacedEntities(chart, intent, entities);


                    //Example instances must overlap more than 50% in order to be considered
                    if (overlap(words, intent)) {
                        IntentHyp hyp = new IntentHyp();
                        // Probability of this intent's label, looked up by its name.
                        hyp.conf = labeling.value(labeling.getLabelAlphabet().lookupLabel(intent.getIntentName()));
                        // The hypothesis carries an intent instance built from that intent's found
                        // entities.
                        hyp.intent = intent.createInstance(foundIntentEntities.get(i));
                        result.add(hyp);
                        totScore += hyp.conf;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop; it is printed, and the hypotheses gathered so far are
            // still normalized and returned.
            e.printStackTrace();
        }

        //Normalize
        if (result.size() > 0) {
            // Example: kept scores 0.6 and 0.2 sum to 0.8 and become 0.75 and 0.25.
            for (IntentHyp hyp : result) {
                hyp.conf /= totScore;
            }
            // Uses IntentHyp's own ordering.
            Collections.sort(result);
        }

        return result;
    }

    /**
     * One example above the threshold is enough; an intent with no examples never passes.
     */
    private boolean overlap(String[] words, IntentCandidate intent) {
        for (String[] exwords : intentExampleWords.get(intent)) {
            if (overlap(words, exwords) > 0.5) return true;
        }
        return false;
    }

    private float overlap(String[] instance, String[] example) {
        float overlap = 0;
        for (String exword : example) {
            for (String instword : instance) {
                if (equalWords(exword, instword)) {
                    overlap++;
                    // Each example word counts at most once, even if the input repeats it.
                    break;
                }
            }
        }
        return overlap / example.length;
    }

    private boolean equalWords(String w1, String w2) {
        if (stemmer != null) {
            return stemmer.stem(w1).equalsIgnoreCase(stemmer.stem(w2));
        } else {
            return w1.equalsIgnoreCase(w2);
        }
    }

    private static String addEntitiesToText(String text, Collection<EntityEdge> entities) {
        for (EntityEdge edge : entities) {
            text += " @" + edge.getEntity().getClass().getName();
        }
        return text;
    }

    private static String[] getWordsWithReplacedEntities(EntityChart entityChart, IntentCandidate intent, Map<String, EntityEdge> foundEntities) {
        //Entity spans and @-references are replaced by "@" plus the entity class name
        List<String> exampleWords = new ArrayList<String>();
        int i = 0;
        // The label lets a match restart the outer loop at the new position without reading a
        // word.
        w:
        while (i < entityChart.getWords().size()) {
            if (foundEntities != null) {
                for (EntityEdge edge : foundEntities.values()) {
                    if (edge.getBegin() == i) {
                        exampleWords.add('@' + edge.getEntity().getClass().getName());
                        i = edge.getEnd();
                        continue w;
                    }
                }
            }
            String word = entityChart.getWords().get(i++).getWord();
            if (word.startsWith("@")) {
                // An @name that matches no entity field is logged and left out of the result.
                if (intent.getIntentEntityFields().get(word.substring(1)) == null) {
                    logger.error("Could not find class for entity @" + word.substring(1));
                } else {
                    // Uses the class name, so "@city" in an example and a City entity found in the
                    // input become the same token for the overlap test.
                    exampleWords.add("@" + intent.getIntentEntityFields().get(word.substring(1)).getName());
                }
            } else {
                exampleWords.add(word);
            }
        }
        return exampleWords.toArray(new String[0]);
    }

    @Override
    public synchronized Collection<String> getSpeechRecPhrases() {
        if (speechRecPhraseSet == null) {
            DependencyGraph graph = new DependencyGraph(lang);
            speechRecPhraseSet = new HashSet<String>();
            for (IntentCandidate intent : intentCandidates) {
                for (Class<? extends Entity> entityClass : intent.getIntentEntityFields().values()) {
                    // Each entity class is created through its no-arg constructor and added to the
                    // graph, and phrases from every entity returned are collected; a class that
                    // fails is skipped and the loop moves on.
                    try {
                        for (Entity entity : graph.addEntity(entityClass.newInstance())) {
                            speechRecPhraseSet.addAll(entity.getSpeechRecPhrases(lang));
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                }
                // The intent's own phrases are added after those of its entity classes.
                speechRecPhraseSet.addAll(intent.getSpeechRecPhrases(lang));
            }
        }
        return speechRecPhraseSet;
    }

}
