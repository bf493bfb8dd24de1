/*
 * Pairs an entity with a word or phrase and keeps the phrase both as given and split by the
 * language's tokenizer.
 */
package brilato.nlu;

import brilato.util.Language;

public class EnumItem {

    private Entity entity;

    private String[] words;

    private String word;

    public EnumItem(Entity entity, String word) {
        // Tokenizes with US English when no language is given.
        this(entity, word, Language.ENGLISH_US);
    }

    public EnumItem(Entity entity, String word, Language lang) {
        this.entity = entity;
        this.word = word;
        this.words = TokenizerKt.getTokenizer(lang).tokenize(word);
    }

    public String[] getWords() {
        return words;
    }

    public String getWordString() {
        return word;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public String toString() {
        // Fails with a NullPointerException if no entity is set.
        return word + ":" + entity.toRecordString();
    }

}
