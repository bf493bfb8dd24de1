/*
 * Class with a main method whose body is empty.
 */
package brilato.nlu;

public class TestCache {
    public static void main(String[] args) throws Exception {
    }
}
