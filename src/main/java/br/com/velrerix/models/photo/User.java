/*
 * Public-field pair of a cpf string and a Photo, with no behaviour.
 */
package br.com.velrerix.models.photo;

import br.com.velrerix.models.Photo;

public class User {
	
	public String cpf;
	public Photo photo;

}
