/*
 * Declares a model type with no fields or methods.
 */
package app.selrovex.model;

public class Hymnal {
}
