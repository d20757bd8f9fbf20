/*
 * BaseImp declares no fields or methods and only supplies a type.
 */
package com.miratra.project.mvp.model;

public class BaseImp {}
