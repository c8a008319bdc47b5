/*
 * Declares an empty class with no fields or methods.
 */
package ru.zaldetro.core.social;

public class SocialManager {
}
