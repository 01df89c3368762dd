/*
 * Holds a name and an age string, set once and never read back.
 */
package com.pelmevex.app268747.newforum.entity;

/**
 * Demo value held by ForumPublishViewModel.
 */
public class Person {

    private String name;
    private String age;

    public Person(String name, String age) {
        this.name = name;
        this.age = age;
    }
}
