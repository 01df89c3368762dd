package com.pelmevex.app268747.entity.forum;

/**
 * One classify-information entry of a forum publish page.
 */
public class ClassifyInfoEntity {
}
