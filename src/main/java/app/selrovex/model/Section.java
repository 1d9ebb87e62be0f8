/*
 * Declares a model type that has no members at all.
 */
package app.selrovex.model;

public class Section {
}
