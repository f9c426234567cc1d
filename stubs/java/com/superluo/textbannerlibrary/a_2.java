package com.superluo.textbannerlibrary;

/**
 * Stand-in for the text banner's item click listener (see README), named as its caller names it:
 * a(text, position).
 */
public interface a_2 {
    void a(String text, int position);
}
