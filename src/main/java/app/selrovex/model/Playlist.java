/*
 * Declares a model type that has no fields or methods.
 */
package app.selrovex.model;

public class Playlist {
}
