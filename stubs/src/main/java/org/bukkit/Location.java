// Stand-in for Bukkit's Location: here only a bee's home.
package org.bukkit;

public class Location {
}
