/*
 * Subclass of Intent that adds no fields or methods.
 */
package brilato.nlu;

public class NoIntent extends Intent {
}
