package br.com.velrerix.models.photo;

public class User {
	
	public String cpf;
	public Photo photo;

}
