package org.tartarus.snowball;

import cc.mallet.pipe.Pipe;
import cc.mallet.types.Instance;
import cc.mallet.types.Token;
import cc.mallet.types.TokenSequence;

import brilato.util.Language;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Replaces the text of each token in a TokenSequence with its stem. */
public class TokenSequenceStemmer extends Pipe implements Serializable
{
    private Stemmer stemmer;
    private Language lang;
	
	public TokenSequenceStemmer(Language lang) {
        // getStemmer never returns null, so the null check in pipe always passes.
        this.lang = lang;
        this.stemmer = SnowballStemmer.getStemmer(lang);
	}
	
	/**
	 * Rewrites the tokens in place and returns the same carrier; the data must be a TokenSequence
	 * or the cast throws.
	 */
	public Instance pipe (Instance carrier)
	{
        if (stemmer != null) {
            TokenSequence ts = (TokenSequence) carrier.getData();
            for (int i = 0; i < ts.size(); i++) {
                Token t = ts.get(i);
                t.setText(stemmer.stem(t.getText()));
            }
        }
		return carrier;
	}

	// Serialization
	private static final long serialVersionUID = 1;
	private static final int CURRENT_SERIAL_VERSION = 0;

	/**
	 * Writes a version int and the language; reading them back gets the stemmer of that language.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(CURRENT_SERIAL_VERSION);
		out.writeObject(lang);
	}

	private void readObject(ObjectInputStream in) throws IOException,	ClassNotFoundException {
		in.readInt();
		lang = (Language) in.readObject();
		stemmer = SnowballStemmer.getStemmer(lang);
	}

}
