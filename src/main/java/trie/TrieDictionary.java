package trie;

import java.util.HashMap;
import java.util.Map;

/**
 * A word list as a character trie: each node maps the next Character to its child node, and the
 * key "ED" (Boolean true) marks a node that ends a word.
 */
public final class TrieDictionary {
    public final Map trieTreeMap = new HashMap<>();

    public Map getTrieTreeMap() {
        return trieTreeMap;
    }
}
