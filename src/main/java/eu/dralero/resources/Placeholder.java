package eu.dralero.resources;

/**
 * Empty placeholder class.
 */
public final class Placeholder
{
}
