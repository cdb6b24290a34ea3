package base;

import component.LibraryComponent;

/*
 *  Base class for library components
 *  */
public abstract class BaseLibraryComponent extends LibraryComponent {
}
