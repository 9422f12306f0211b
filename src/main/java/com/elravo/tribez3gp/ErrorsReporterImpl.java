package com.elravo.tribez3gp;

/**
 * Has no members. FabricWrapper uses only its class name, to drop frames from report stack traces.
 */
public class ErrorsReporterImpl
{
}
