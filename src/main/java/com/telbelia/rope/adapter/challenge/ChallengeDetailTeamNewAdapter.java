/*
 * Declares a class with no fields, methods or supertype beyond Object.
 */
package com.telbelia.rope.adapter.challenge;

public class ChallengeDetailTeamNewAdapter  {
}
