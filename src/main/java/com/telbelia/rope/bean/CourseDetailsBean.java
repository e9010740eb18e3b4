/*
 * Gives the course details model a name in the bean package and adds nothing of its own.
 */
package com.telbelia.rope.bean;

public class CourseDetailsBean extends com.telbelia.rope.course.model.CourseDetailsModel {
}
